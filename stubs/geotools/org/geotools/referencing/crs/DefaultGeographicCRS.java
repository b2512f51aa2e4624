/*
 * Stand-in for GeoTools (no registry here serves it): WGS 84 with longitude first, from Apache SIS.
 */
package org.geotools.referencing.crs;

import org.apache.sis.referencing.CommonCRS;
import org.opengis.referencing.crs.GeographicCRS;

public final class DefaultGeographicCRS {

    public static final GeographicCRS WGS84 = CommonCRS.WGS84.normalizedGeographic();

    private DefaultGeographicCRS() {
    }
}
