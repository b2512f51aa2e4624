/*
 * Stand-in for GeoTools (no registry here serves it): transforms JTS geometries with a math
 * transform of Apache SIS.
 */
package org.geotools.geometry.jts;

import com.vividsolutions.jts.geom.CoordinateSequence;
import com.vividsolutions.jts.geom.CoordinateSequenceFilter;
import com.vividsolutions.jts.geom.Geometry;

import org.opengis.referencing.operation.MathTransform;
import org.opengis.referencing.operation.TransformException;

public final class JTS {

    private JTS() {
    }

    /**
     * Answers a new geometry with every coordinate transformed; the given one is left as it is.
     */
    public static Geometry transform(Geometry geometry, MathTransform transform) throws TransformException {
        Geometry result = (Geometry) geometry.clone();
        double[] point = new double[2];
        TransformException[] failure = new TransformException[1];
        result.apply(new CoordinateSequenceFilter() {
            @Override
            public void filter(CoordinateSequence seq, int i) {
                point[0] = seq.getX(i);
                point[1] = seq.getY(i);
                try {
                    transform.transform(point, 0, point, 0, 1);
                } catch (TransformException e) {
                    failure[0] = e;
                }
                seq.setOrdinate(i, CoordinateSequence.X, point[0]);
                seq.setOrdinate(i, CoordinateSequence.Y, point[1]);
            }

            @Override
            public boolean isDone() {
                return failure[0] != null;
            }

            @Override
            public boolean isGeometryChanged() {
                return true;
            }
        });
        if (failure[0] != null) {
            throw failure[0];
        }
        return result;
    }
}
