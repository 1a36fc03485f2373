package com.tortazo.threatmetrix.tmxdevicesecurityhealthmodule;

import com.tortazo.threatmetrix.tmxdsh.KeySource;
import com.tortazo.threatmetrix.tmxdsh.LazyKeySource;
import com.tortazo.threatmetrix.tmxdsh.SeedSource;
import com.tortazo.threatmetrix.tmxdsh.StringDecoder;

public final class BuildConfig {

  public  static final String THIRDPARTY_CUSTOMER = "";
  public  static final String LIBRARY_PACKAGE_NAME = StringDecoder.decodePair("",(char)(0x92a3349c ^ KeySource.getKey()),(char)(0x986a5918 ^ LazyKeySource.initAndGetInt()));
  public  static final boolean DEBUG = false;
  public  static final String BUILD_TYPE = StringDecoder.decodePair("",(char)(0x92a33489 ^ KeySource.getKey()),(char)(0x3eb75b14 ^ SeedSource.getSeed()));
  public  static final int BUILD_ID = 3;
  public  static final String FULL_VERSION_NAME = StringDecoder.decodeTriple("",(char)(0x92a334c3 ^ KeySource.getKey()),(char)(0x986a595e ^ LazyKeySource.initAndGetInt()),(char)(0x986a5918 ^ LazyKeySource.initAndGetInt()));
  public  static final String JNI_FILENAME = StringDecoder.decodePair("",(char)(0x986a59e9 ^ LazyKeySource.initAndGetInt()),(char)(0x3eb75b19 ^ SeedSource.getSeed()));
}
