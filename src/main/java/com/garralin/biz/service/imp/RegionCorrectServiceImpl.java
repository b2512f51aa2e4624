/*
 * Applies a rotate, scale and translate transform to WKT geometries, using parameters from a
 * RegionCorrect record. One method reads the plain angle/scale/offset getters and the other the
 * R-suffixed ones. The geometry is parsed with JTS and dispatched by type to handlers for Point,
 * Polygon and MultiPolygon. Those handlers rewrite coordinates through the shared transform
 * helpers and rebuild the shape with a GeometryFactory before it is returned as WKT.
 */
package com.garralin.biz.service.imp;

import com.garralin.biz.domain.RegionCorrect;
import com.garralin.biz.mapper.RegionCorrectMapper;
import com.garralin.biz.service.RegionCorrectService;
import com.vividsolutions.jts.geom.Coordinate;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.geom.GeometryFactory;
import com.vividsolutions.jts.geom.LineString;
import com.vividsolutions.jts.geom.LinearRing;
import com.vividsolutions.jts.geom.MultiPolygon;
import com.vividsolutions.jts.geom.Point;
import com.vividsolutions.jts.geom.Polygon;
import com.vividsolutions.jts.io.ParseException;
import com.vividsolutions.jts.io.WKTReader;

import org.geotools.geometry.jts.JTSFactoryFinder;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RegionCorrectServiceImpl implements RegionCorrectService {

	@Autowired
	private RegionCorrectMapper regionCorrectMapper;
	
	@Override
	public RegionCorrect getRegionCorrectById(String id) {
		return regionCorrectMapper.getRegionCorrectById(id);
	}
	
    @Override
    public String affinePolygonWktRByWkt(RegionCorrect correct, String wkt) throws ParseException {
        // A null correct returns the input WKT unchanged, without parsing it.
        String affineWkt= wkt;
        if(correct!=null) {
        	WKTReader reader = new WKTReader();
        	// Malformed WKT throws ParseException here. Unsupported types such as LineString also
        	// throw ParseException, from the dispatch below.
        	Geometry geo = reader.read(wkt);
        	if(geo!=null) {
				// This variant uses the R-suffixed parameter set. affinePolygonWktByWkt is
				// identical except that it uses the plain getters.
				Geometry geoNew = affineGeomtry(geo, correct.getAngelR(), correct.getScaleR(), correct.getXoffR(),
						correct.getYoffR());
				affineWkt = geoNew.toText();
        	}
			
        }
        return affineWkt;
    }

	@Override
	public String affinePolygonWktByWkt(RegionCorrect correct, String wkt) throws ParseException {
		String affineWkt= wkt;
        if(correct!=null) {
        	WKTReader reader = new WKTReader();
        	Geometry geo = reader.read(wkt);
        	if(geo!=null) {
				Geometry geoNew = affineGeomtry(geo, correct.getAngel(), correct.getScale(), correct.getXoff(),
						correct.getYoff());
				affineWkt = geoNew.toText();
        	}
			
        }
        return affineWkt;
	}

	private Geometry affineGeomtry(Geometry geom, double angel, double scale, double xoff, double yoff) throws ParseException {
		Geometry geo = null;
		// Null hints give the default factory, which builds every output shape.
		GeometryFactory geometryFactory = JTSFactoryFinder.getGeometryFactory(null);
		String geoType = geom.getGeometryType();
		if (geoType.equalsIgnoreCase("Point")) {
			Point point = (Point) geom;
			geo = transFormPolygonByAffine(geometryFactory, point, angel, scale, xoff, yoff);
		} else if (geoType.equalsIgnoreCase("Polygon")) {
			Polygon poly = (Polygon) geom;
			geo = transFormPolygonByAffine(geometryFactory, poly, angel, scale, xoff, yoff);
		} else if (geoType.equalsIgnoreCase("MultiPolygon")) {
			MultiPolygon m = (MultiPolygon)geom;
			// Each member polygon is transformed on its own and then regrouped into a new
			// MultiPolygon.
			Polygon[] polygons = new Polygon[m.getNumGeometries()];
			for(int i=0;i<m.getNumGeometries();i++){
				Polygon subPoly = (Polygon) m.getGeometryN(i);
				polygons[i] = transFormPolygonByAffine(geometryFactory, subPoly, angel, scale, xoff, yoff);
			}
			geo = geometryFactory.createMultiPolygon(polygons);
		} else {
			throw new ParseException("不支持的几何类型: " + geoType);
		}

		return geo;
	}

	private Polygon transFormPolygonByAffine(GeometryFactory geometryFactory, Polygon poly, double angel, double scale, double xoff,
			double yoff) {
		LineString exLineString = poly.getExteriorRing();
		// The transform writes into this array, and the same array then builds the new exterior
		// ring.
		Coordinate[] coords = exLineString.getCoordinates();
		transformCoordsByAffine(coords, angel, scale, xoff, yoff);
		LinearRing extRing = geometryFactory.createLinearRing(coords);
		LinearRing[] inRings = new LinearRing[poly.getNumInteriorRing()];
		for (int i = 0; i < poly.getNumInteriorRing(); i++) {
			LineString inLineString = poly.getInteriorRingN(i);
			coords = inLineString.getCoordinates();
			transformCoordsByAffine(coords, angel, scale, xoff, yoff);
			inRings[i] = geometryFactory.createLinearRing(coords);
		}
		return geometryFactory.createPolygon(extRing, inRings);
	}
	
	private Point transFormPolygonByAffine(GeometryFactory geometryFactory, Point point, double angel, double scale, double xoff,
			double yoff) {
		Coordinate coord = point.getCoordinate();
		transformCoordsByAffine(coord, angel, scale, xoff, yoff);
		return geometryFactory.createPoint(coord);
	}

	private void transformCoordsByAffine(Coordinate[] coords, double angel, double scale, double xoff, double yoff) {
		// x' = s·(x·cosθ − y·sinθ) + xoff and y' = s·(x·sinθ + y·cosθ) + yoff, with θ in radians
		// as Math.cos expects. For example, (1, 0) with θ = π/2, s = 2 and offsets (10, 5) becomes
		// (10, 7).
		for (int i = 0; i < coords.length; i++) {
			Coordinate coord = coords[i];
			double xnew = coord.getOrdinate(0) * scale * Math.cos(angel) - coord.getOrdinate(1) * scale * Math.sin(angel)
					+ xoff;
			double ynew = coord.getOrdinate(0) * scale * Math.sin(angel) + coord.getOrdinate(1) * scale * Math.cos(angel)
					+ yoff;
			// Both new values are computed before either write, so ynew still uses the original x.
			coord.setOrdinate(0, xnew);
			coord.setOrdinate(1, ynew);
		}
	}

	/**
	 * This is the single-point form of the same formula. Only ordinates 0 and 1 change, so any Z
	 * value is left as it was.
	 */
	private void transformCoordsByAffine(Coordinate coord, double angel, double scale, double xoff, double yoff) {
		double xnew = coord.getOrdinate(0) * scale * Math.cos(angel) - coord.getOrdinate(1) * scale * Math.sin(angel)
				+ xoff;
		double ynew = coord.getOrdinate(0) * scale * Math.sin(angel) + coord.getOrdinate(1) * scale * Math.cos(angel)
				+ yoff;
		coord.setOrdinate(0, xnew);
		coord.setOrdinate(1, ynew);
	}

}
