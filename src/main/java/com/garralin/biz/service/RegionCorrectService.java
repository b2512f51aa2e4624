/*
 * Defines operations that fetch a RegionCorrect by objectid and use it to turn an input WKT
 * geometry into a new WKT string.
 */
package com.garralin.biz.service;

import com.garralin.biz.domain.RegionCorrect;
import com.vividsolutions.jts.io.ParseException;

public interface RegionCorrectService {
    RegionCorrect getRegionCorrectById(String objectid);

    /**
     * Declares the JTS ParseException, so input WKT that cannot be parsed surfaces to the caller
     * as that checked exception.
     */
    String affinePolygonWktRByWkt(RegionCorrect correct,String geoWkt) throws ParseException;

    String affinePolygonWktByWkt(RegionCorrect correct,String geoWkt) throws ParseException;
}
