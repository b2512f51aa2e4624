package com.garralin.biz.service;

import com.garralin.biz.domain.RegionCorrect;
import com.garralin.biz.domain.RegionDetail;

import java.util.Map;

public interface RegionService {

    RegionDetail queryRegionByGeom(String shape, int srid, int level);

    /**
     * distanceRatio scales the buffer applied before matching.
     */
    RegionDetail queryRegionByGeom(String shape, int srid, int level,double distanceRatio);

    /**
     * Coordinates are given as longitude then latitude.
     */
    RegionCorrect queryRegionByGeomWithBuffer(double longitude, double latitude) throws Exception;

    RegionDetail queryRegionByGeoBufferIntesect(String geomWkt, int type, int levelIn);

    Map selectTagByXzqdm(String xzqdm);

    RegionDetail selectByPrimaryKey(String id);
}
