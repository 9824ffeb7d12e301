// Stand-in for Fabric, which no package registry serves: only the members the app calls.
package io.fabric.sdk.android;

public abstract class Kit {
}
