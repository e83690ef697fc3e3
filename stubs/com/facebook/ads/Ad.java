package com.facebook.ads;

/**
 * Stand-in for Audience Network's Ad (the Facebook SDK is not served here): what callbacks name.
 */
public interface Ad {
}
