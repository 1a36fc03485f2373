#!/usr/bin/env python3
"""Library classes and resources for the build.

Unpacks the AARs that Maven copied to target/aars (their classes into target/classes), compiles their
resources and src/main/res with Debian's aapt2, and links them against framework-res.apk into
target/resources.ap_ and one R class per package in target/generated-sources/r.
Usage: resources.py <target dir>
"""
import glob
import os
import re
import shutil
import subprocess
import sys
import zipfile

TARGET = os.path.abspath(sys.argv[1])
BASE = os.path.dirname(TARGET)
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MANIFEST = os.path.join(BASE, "src/main/AndroidManifest.xml")
OWN_RES = os.path.join(BASE, "src/main/res")
AAR_DIR = os.path.join(TARGET, "aar")
CLASSES = os.path.join(TARGET, "classes")
FLAT = os.path.join(TARGET, "aapt2")
R_OUT = os.path.join(TARGET, "generated-sources/r")
STAMP = os.path.join(TARGET, "resources.stamp")
# R packages that the app's code imports; all of them take the app's merged resource table.
OWN_PACKAGES = [
    "com.valvirex.mobile.bananarepublic", "com.valvirex.wallet.barclays", "com.valvirex.common",
    "com.valvirex.common.ui", "com.valvirex.velmedex.framework", "com.valvirex.velmedex.common", "config",
    "com.valvirex.themes.styles", "app.savedstate", "app.navigation", "barclays", "com.velmedex.notifications.braze",
    "uiresources", "designsystem", "resources", "com.valvirex.velmedex.support.onetrust",
    "com.valvirex.velmedex.presentation.home.browse.shop.departments.category.pdp.sizeguide",
    "com.garnora.granifysdk", "com.paypal.pyplcheckout", "com.appsflyer",
]


def newest(path):
    times = [os.path.getmtime(path)]
    for dp, _, fn in os.walk(path):
        times += [os.path.getmtime(os.path.join(dp, f)) for f in fn]
        times.append(os.path.getmtime(dp))
    return max(times)


def unpack(aar):
    name = os.path.basename(aar)[:-4]
    out = os.path.join(AAR_DIR, name)
    if os.path.isdir(out) and os.path.getmtime(out) >= os.path.getmtime(aar):
        return out
    shutil.rmtree(out, ignore_errors=True)
    with zipfile.ZipFile(aar) as z:
        z.extractall(out)
    for jar in [os.path.join(out, "classes.jar")] + glob.glob(os.path.join(out, "libs/*.jar")):
        if os.path.exists(jar):
            with zipfile.ZipFile(jar) as z:
                for member in z.namelist():
                    if member.endswith(".class") or member.endswith(".kotlin_module") or (
                            member.startswith("META-INF/services/")):
                        z.extract(member, CLASSES)
    fix_resources(os.path.join(out, "res"))
    return out


def fix_resources(res):
    """Makes an AAR's resources readable for aapt2 with the API 29 framework: drops folders for API 30 and over, inlines
    Material's <macro> entries and turns android:lStar, which API 29 lacks, into a local attribute."""
    if not os.path.isdir(res):
        return
    for d in os.listdir(res):
        m = re.search(r"-v(\d+)$", d)
        if m and int(m.group(1)) > 29:
            shutil.rmtree(os.path.join(res, d))
    files = glob.glob(os.path.join(res, "**/*.xml"), recursive=True)
    macros = {}
    macro_re = re.compile(r'\s*<macro name="([^"]+)">([^<]*)</macro>')
    for f in files:
        text = open(f, encoding="utf-8").read()
        if "<macro " in text:
            for m in macro_re.finditer(text):
                macros[m.group(1)] = m.group(2).strip()
            open(f, "w", encoding="utf-8").write(macro_re.sub("", text))
    for _ in range(5):
        for k, v in macros.items():
            if v.startswith("@macro/"):
                macros[k] = macros.get(v[7:], v)
    for f in files:
        text = open(f, encoding="utf-8").read()
        new = re.sub(r"@macro/([\w.]+)", lambda m: macros.get(m.group(1), m.group(0)), text)
        new = new.replace('<attr name="android:lStar"/>', "").replace("android:lStar", "lStar")
        if new != text:
            open(f, "w", encoding="utf-8").write(new)


def package_of(aar_dir):
    text = open(os.path.join(aar_dir, "AndroidManifest.xml"), encoding="utf-8").read()
    return re.search(r'package="([^"]+)"', text).group(1)


def compile_res(res, out):
    if os.path.exists(out) and os.path.getmtime(out) >= newest(res):
        return
    subprocess.run(["aapt2", "compile", "--dir", res, "-o", out], check=True)


def main():
    os.makedirs(AAR_DIR, exist_ok=True)
    os.makedirs(CLASSES, exist_ok=True)
    os.makedirs(FLAT, exist_ok=True)
    libs, packages = [], []
    for aar in sorted(glob.glob(os.path.join(TARGET, "aars/*.aar"))):
        out = unpack(aar)
        res = os.path.join(out, "res")
        rtxt = os.path.join(out, "R.txt")
        if os.path.isdir(res) and os.listdir(res):
            flat = os.path.join(FLAT, os.path.basename(out) + ".zip")
            compile_res(res, flat)
            libs.append(flat)
        if os.path.exists(rtxt) and os.path.getsize(rtxt) > 0:
            packages.append(package_of(out))
    inputs = libs + [MANIFEST] + ([OWN_RES] if os.path.isdir(OWN_RES) else [])
    if os.path.exists(STAMP) and os.path.exists(os.path.join(TARGET, "resources.ap_")) and \
            os.path.getmtime(STAMP) >= max(newest(p) for p in inputs + [__file__]):
        return
    own = os.path.join(FLAT, "own.zip")
    if os.path.isdir(OWN_RES):
        if os.path.exists(own):
            os.remove(own)
        compile_res(OWN_RES, own)
    shutil.rmtree(R_OUT, ignore_errors=True)
    os.makedirs(R_OUT)
    cmd = ["aapt2", "link", "-I", FRAMEWORK, "--manifest", MANIFEST, "--auto-add-overlay",
           "--min-sdk-version", "24", "--target-sdk-version", "34", "--no-version-vectors",
           "--java", R_OUT, "-o", os.path.join(TARGET, "resources.ap_"),
           "--extra-packages", ":".join(sorted(set(packages + OWN_PACKAGES)))]
    for flat in libs + ([own] if os.path.exists(own) else []):
        cmd += ["-R", flat]
    subprocess.run(cmd, check=True)
    # core reads ColorStateListItem_android_lStar; the attribute is local here (see fix_resources)
    for r in glob.glob(os.path.join(R_OUT, "**/R.java"), recursive=True):
        text = open(r, encoding="utf-8").read()
        text = re.sub(r"(public static (?:final )?int ColorStateListItem_)lStar(\s*=\s*\d+;)", r"\g<0>\n    \1android_lStar\2", text)
        open(r, "w", encoding="utf-8").write(text)
    open(STAMP, "w").close()


main()
