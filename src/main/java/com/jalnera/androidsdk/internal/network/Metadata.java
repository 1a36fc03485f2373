package com.jalnera.androidsdk.internal.network;

/**
 * Base of the metadata objects sent with the SDK's events.
 */
public class Metadata {
}
