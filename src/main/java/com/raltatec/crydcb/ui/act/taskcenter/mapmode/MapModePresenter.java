/*
 * Passes the map view to BasePresenter and adds no methods or state of its own.
 */
package com.raltatec.crydcb.ui.act.taskcenter.mapmode;

import com.raltatec.crydcb.base.mvp.BasePresenter;

/**
 * Presenter type of the map screens (signinmap.LocationActivity). The map, POI search and
 * geocoding all run in the screen through the AMap SDK, so it makes no server request.
 */
public class MapModePresenter extends BasePresenter<MapModeView> {
    public MapModePresenter(MapModeView baseView) {
        super(baseView);
    }
}
