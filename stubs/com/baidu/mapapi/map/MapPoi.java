// Stand-in for the Baidu map MapPoi, which no registry serves: a tapped map point of interest.
package com.baidu.mapapi.map;

public class MapPoi {
}
