// Stand-in for the Baidu map OverlayOptions, which no registry serves: what addOverlay is given.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
}
