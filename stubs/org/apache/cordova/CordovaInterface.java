/*
 * STAND-IN for Apache Cordova 3.x (org.apache.cordova), which no registry serves in that version.
 * What a plugin sees of its host (CordovaPlugin.cordova): only getActivity(), the one member the
 * app calls. CordovaActivity implements it.
 */
package org.apache.cordova;

import android.app.Activity;

public interface CordovaInterface {

    /** The activity that hosts the web view. */
    Activity getActivity();
}
