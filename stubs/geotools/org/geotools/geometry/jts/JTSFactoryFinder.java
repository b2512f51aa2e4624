/*
 * Stand-in for GeoTools (no registry here serves it): hands out a JTS GeometryFactory.
 */
package org.geotools.geometry.jts;

import com.vividsolutions.jts.geom.GeometryFactory;

public final class JTSFactoryFinder {

    private JTSFactoryFinder() {
    }

    /**
     * hints is not read: the factory has JTS's default precision model and no SRID.
     */
    public static GeometryFactory getGeometryFactory(Object hints) {
        return new GeometryFactory();
    }
}
