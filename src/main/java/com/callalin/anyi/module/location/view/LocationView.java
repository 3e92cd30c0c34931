/*
 * Contract for the location list screen: showLocations plus the callbacks inherited from INet and
 * INoData.
 */
package com.callalin.anyi.module.location.view;

import com.callalin.anyi.bean.Location;

import common.base.INet;
import common.base.INoData;

import java.util.List;

public interface LocationView extends INet, INoData {

	void showLocations(List<Location> data);
}
