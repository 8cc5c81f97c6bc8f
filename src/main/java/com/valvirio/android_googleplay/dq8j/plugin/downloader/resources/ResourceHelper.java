/*
 * Final class that declares no fields or methods; it has only the implicit default constructor.
 */
package com.valvirio.android_googleplay.dq8j.plugin.downloader.resources;

public final class ResourceHelper {

}
