package com.garralin.biz.common;

public class SrWktTemplate {

    /**
     * OGC WKT 1 of the CGCS2000 3-degree Gauss-Kruger projection of zone projNo; the zone number
     * stands before the false easting.
     */
    public static String findCGS2000GaussPrjSRWKTWithPrjNo(int projNo) {
        // Zone 39 yields "CGCS2000 / 3-degree Gauss-Kruger zone 39", central meridian 117 and
        // false easting 39500000.
        return "PROJCS[\"CGCS2000 / 3-degree Gauss-Kruger zone " + projNo + "\","
                + "GEOGCS[\"China Geodetic Coordinate System 2000\","
                + "DATUM[\"China_2000\",SPHEROID[\"CGCS2000\",6378137,298.257222101]],"
                + "PRIMEM[\"Greenwich\",0],UNIT[\"degree\",0.0174532925199433]],"
                + "PROJECTION[\"Transverse_Mercator\"],"
                + "PARAMETER[\"latitude_of_origin\",0],"
                + "PARAMETER[\"central_meridian\"," + (3 * projNo) + "],"
                + "PARAMETER[\"scale_factor\",1],"
                + "PARAMETER[\"false_easting\"," + (projNo * 1000000 + 500000) + "],"
                + "PARAMETER[\"false_northing\",0],"
                + "UNIT[\"metre\",1]]";
    }
}
