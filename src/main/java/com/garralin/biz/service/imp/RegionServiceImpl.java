/*
 * Finds administrative regions for a geometry through mapper spatial queries, each returning its
 * first row or null. For a lon/lat point, it looks for the RegionCorrect of the containing region
 * at level 3 and then level 2. If none is found, it buffers the point in a projected Gauss CRS in
 * steps of 2000 up to 10000, searching regions that intersect each buffer. The search stops at the
 * first region that has a correct record.
 */
package com.garralin.biz.service.imp;

import com.garralin.biz.common.SrWktTemplate;
import com.garralin.biz.domain.RegionCorrect;
import com.garralin.biz.domain.RegionDetail;
import com.garralin.biz.mapper.RegionDetailMapper;
import com.garralin.biz.service.RegionCorrectService;
import com.garralin.biz.service.RegionService;
import com.vividsolutions.jts.geom.Geometry;
import com.vividsolutions.jts.io.WKTReader;

import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.geotools.geometry.jts.JTS;
import org.geotools.referencing.CRS;
import org.geotools.referencing.crs.DefaultGeographicCRS;
import org.opengis.referencing.FactoryException;
import org.opengis.referencing.crs.CoordinateReferenceSystem;
import org.opengis.referencing.operation.MathTransform;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RegionServiceImpl implements RegionService{

	private Logger logger = LoggerFactory.getLogger(getClass());
	@Autowired
	private RegionCorrectService regionCorrectService;
	
	@Autowired
	private RegionDetailMapper regionDetailMapper;
    @Override
    public RegionDetail queryRegionByGeom(String wkt, int srid, int level)
    {
    	RegionDetail region = null;
    	// Only the first row at this level is used; no rows give null.
    	List<RegionDetail> regions = regionDetailMapper.queryRegionByGeomAndLevel2(wkt, srid, level);
    	if(regions != null && regions.size() > 0) {
    		region = regions.get(0);
    	}
    	return region;
    }
    
    @Override
    public RegionDetail queryRegionByGeom(String wkt, int srid, int level, double distance)
    {
    	RegionDetail region = null;
    	List<RegionDetail> regions = regionDetailMapper.queryRegionByBufGeomAndLevel2(wkt, srid, level, distance);
    	if(regions != null && regions.size() > 0) {
    		region = regions.get(0);
    	}
    	return region;
    }
    
    
    @Override
    public RegionDetail queryRegionByGeoBufferIntesect(String wkt, int srid, int level)
    {
    	RegionDetail region = null;
    	List<RegionDetail> regions = regionDetailMapper.queryRegionByGeoBufferIntesect(wkt, srid, level);
    	if(regions != null && regions.size() > 0) {
    		region = regions.get(0);
    	}
    	return region;
    }

	@Override
	public Map selectTagByXzqdm(String xzqdm) {
		// Any exception is swallowed and turned into null, so callers cannot tell a failure from
		// "not found".
		try {
		      return this.regionDetailMapper.selectTagByXzqdm(xzqdm);
		    } catch (Exception ex) {}
		    return null;
	}

	@Override
	public RegionDetail selectByPrimaryKey(String fXzqdm) {
		try {
			return this.regionDetailMapper.selectByPrimaryKey(fXzqdm);
		} catch (Exception ex) {}
		return null;
	}

	@Override
	public RegionCorrect queryRegionByGeomWithBuffer(double lon, double lat) throws Exception {
		// In the WKT, x is longitude and y is latitude; SRID 4490 is passed separately to the
		// queries.
		String wkt = "POINT("+lon+" "+lat+")";
		RegionDetail region = queryRegionByGeom(wkt, 4490, 3);
		if(region==null) {
			region = queryRegionByGeom(wkt, 4490, 2);
		}
		// If no region is found at either level, a blank code skips the correct lookup and goes
		// straight to the buffer search.
		String xzqdm = region==null?"":region.getXzqdm();
		
		RegionCorrect regionCorrect = null;
		if(StringUtils.isNotBlank(xzqdm)){
			regionCorrect = regionCorrectService.getRegionCorrectById(xzqdm);
		}
		
		if(regionCorrect==null) {
			double factor = 2000;
			double distance = 0;
			WKTReader wReader = new WKTReader();

			// 按3度带计算投影带号
			int projNo = (int)((lon - 1.5) / 3 ) + 1;
			CoordinateReferenceSystem destCRS = findDestProjectCRSByLon(projNo);

			// Lenient transforms are used so the buffer distance is measured in the projected
			// CRS's linear units, not in degrees. The reverse transform then brings the buffer
			// back to geographic coordinates.
			MathTransform transform = CRS.findMathTransform(DefaultGeographicCRS.WGS84, destCRS,
					true);
			MathTransform reverseTransform = CRS.findMathTransform(destCRS, DefaultGeographicCRS.WGS84,
					true);

			Geometry geo = wReader.read(wkt);
			Geometry newGeo = JTS.transform(geo, transform);
			
			// The distances tried are 2000, 4000, 6000, 8000 and 10000, which is five rounds at
			// most. If none matches, regionCorrect stays null.
			while(regionCorrect==null && distance<10000){  
				distance+=factor;
				Geometry newGeoBuffer = newGeo.buffer(distance);
				Geometry geoBuffer = JTS.transform(newGeoBuffer, reverseTransform);
				// The buffer is tagged with SRID 4490 to match the SRID passed to the intersect
				// queries.
				geoBuffer.setSRID(4490);
				region = queryRegionByGeoBufferIntesect(geoBuffer.toText(), 4490, 3);
				if(region!=null)
					regionCorrect = regionCorrectService.getRegionCorrectById(region.getXzqdm());
				// A level 3 match ends the round before level 2 is tried.
				if(regionCorrect!=null)
					break;
				region = queryRegionByGeoBufferIntesect(geoBuffer.toText(), 4490, 2);
				if(region!=null)
					regionCorrect = regionCorrectService.getRegionCorrectById(region.getXzqdm());
				logger.info("CloudQueryAction.addOne distance:"+distance);
			}
			logger.info("CloudQueryAction.addOne find regionCorrect end, distance:"+distance);
		}else {
			return regionCorrect;
		}
		return regionCorrect;
	}
	
    private CoordinateReferenceSystem findDestProjectCRSByLon(int projNo)
    {
        // Zones above 60 give a null CRS.
        if (projNo > 60)
        {
            return null;
        }
        
        CoordinateReferenceSystem destCRS = null;
        
        String wkt = SrWktTemplate.findCGS2000GaussPrjSRWKTWithPrjNo(projNo);
        
        try
        {
            // A parse failure is logged and null is returned.
            destCRS = CRS.parseWKT(wkt);
        }
        catch (FactoryException e)
        {
        	logger.error("", e);
        }
        
        return destCRS;
    }
}
