/*
 * Small working replacement for the smarteist autoimageslider library, which no registry here
 * serves: the members this app calls, under their real names.
 */
package com.smarteist.autoimageslider;

public enum IndicatorAnimations {
    SWAP
}
