/*
 * Runs the region services against a live Spring context and database: one test seeds square
 * regions and correction rows through JdbcTemplate and the mapper, then checks point, buffer and
 * polygon lookups; the other checks the affine correction and its reverse on WKT. The seeding test
 * must run its steps in order, since later lookups rely on the rows and corrections written
 * earlier. Rows with codes starting "T" are shared across runs and cleared first.
 */
package com.garralin.biz.service;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.garralin.biz.domain.RegionCorrect;
import com.garralin.biz.mapper.RegionCorrectMapper;
import com.garralin.cloudquery.CloudQueryApplication;
import com.vividsolutions.jts.io.WKTReader;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.jdbc.core.JdbcTemplate;

@SpringBootTest(classes = CloudQueryApplication.class)
class RegionServiceTests {

    @Autowired
    RegionService regionService;

    @Autowired
    RegionCorrectService regionCorrectService;

    @Autowired
    RegionCorrectMapper regionCorrectMapper;

    @Autowired
    JdbcTemplate jdbc;

    void region(String xzqdm, int level, double x, double y) {
        jdbc.update("INSERT INTO region_detail (xzqdm, xzqmc, level, geom) VALUES (?, ?, ?, ST_MakeEnvelope(?, ?, ?, ?, 4490))",
                xzqdm, "区" + xzqdm, level, x, y, x + 0.01, y + 0.01);
    }

    /**
     * Forward rotation π/2, scale 2 and shift (10, 20), with exact reverse parameters, so (1, 2)
     * goes to (-2, 1), then (-4, 2), then (6, 22), and back again.
     */
    RegionCorrect correct(String xzqdm) {
        return RegionCorrect.builder().id("C" + xzqdm).xzqdm(xzqdm).angel(Math.PI / 2).scale(2.0).xoff(10.0).yoff(20.0)
                .angelR(-Math.PI / 2).scaleR(0.5).xoffR(-10.0).yoffR(5.0).build();
    }

    @Test
    void regionsAndTheirCorrections() throws Exception {
        // Clears earlier runs' rows so the inserts below cannot hit duplicate keys.
        jdbc.update("DELETE FROM region_detail WHERE xzqdm LIKE 'T%'");
        jdbc.update("DELETE FROM region_correct WHERE xzqdm LIKE 'T%'");
        region("T3", 3, 116.40, 39.90);
        region("T2", 2, 116.50, 39.90);
        region("T3FAR", 3, 116.60, 39.90);
        region("T3BARE", 3, 116.42, 39.90);
        RegionCorrect near = correct("T3");
        assertEquals(1, regionCorrectMapper.insert(near));
        assertEquals(1, regionCorrectMapper.insertSelective(RegionCorrect.builder().id("CT2").xzqdm("T2").build()));
        // The expected value keeps xzqdm "T2" and only gains scale 3.0, so the null fields in this
        // update leave stored columns untouched.
        assertEquals(1, regionCorrectMapper.updateByPrimaryKeySelective(RegionCorrect.builder().id("CT2").scale(3.0).build()));
        // Looked up by region code "T2", not by the row id "CT2".
        assertEquals(RegionCorrect.builder().id("CT2").xzqdm("T2").scale(3.0).build(), regionCorrectService.getRegionCorrectById("T2"));
        assertEquals(1, regionCorrectMapper.updateByPrimaryKey(correct("T2")));
        assertEquals(correct("T2"), regionCorrectService.getRegionCorrectById("T2"));
        assertEquals(1, regionCorrectMapper.insert(correct("T3FAR")));

        assertEquals("T3", regionService.queryRegionByGeom("POINT(116.405 39.905)", 4490, 3).getXzqdm());
        assertEquals("T3", regionService.queryRegionByGeom("POINT(116.405 39.905)", 4326, 3).getXzqdm());
        // 116.418 falls between T3 (116.40–116.41) and T3BARE (116.42–116.43), so without a buffer
        // nothing matches.
        assertNull(regionService.queryRegionByGeom("POINT(116.418 39.905)", 4490, 3));
        // A 0.003 buffer reaches 116.421, which enters T3BARE.
        assertEquals("T3BARE", regionService.queryRegionByGeom("POINT(116.418 39.905)", 4490, 3, 0.003).getXzqdm());
        // The polygon covers only 0.002 of T3's width but all 0.01 of T3BARE's, and T3BARE is
        // expected.
        assertEquals("T3BARE", regionService.queryRegionByGeoBufferIntesect(
                "POLYGON((116.408 39.9, 116.43 39.9, 116.43 39.91, 116.408 39.91, 116.408 39.9))", 4490, 3).getXzqdm());
        assertEquals("T3", regionService.selectByPrimaryKey("T3").getXzqdm());
        assertEquals("区T3", regionService.selectTagByXzqdm("T3").get("xzqmc"));

        assertEquals(near, regionService.queryRegionByGeomWithBuffer(116.405, 39.905));
        assertEquals("T2", regionService.queryRegionByGeomWithBuffer(116.505, 39.905).getXzqdm());
        // 116.645 lies 0.035 east of T3FAR's edge yet still finds its correction, while 117.0 on
        // the next line finds none.
        assertEquals("T3FAR", regionService.queryRegionByGeomWithBuffer(116.645, 39.905).getXzqdm());
        assertNull(regionService.queryRegionByGeomWithBuffer(117.0, 39.905));

        assertEquals(1, regionCorrectMapper.deleteByPrimaryKey("CT3FAR"));
        assertNull(regionCorrectService.getRegionCorrectById("T3FAR"));
    }

    @Test
    void affineCorrectionAndItsReverse() throws Exception {
        RegionCorrect correct = correct("T");
        String[][] cases = {
                {"POINT (1 2)", "POINT (6 22)"},
                {"POLYGON ((0 0, 4 0, 4 4, 0 4, 0 0), (1 1, 2 1, 2 2, 1 2, 1 1))",
                        "POLYGON ((10 20, 10 28, 2 28, 2 20, 10 20), (8 22, 8 24, 6 24, 6 22, 8 22))"},
                {"MULTIPOLYGON (((0 0, 1 0, 1 1, 0 0)), ((5 5, 6 5, 6 6, 5 5)))",
                        "MULTIPOLYGON (((10 20, 10 22, 8 22, 10 20)), ((0 30, 0 32, -2 32, 0 30)))"}};
        WKTReader reader = new WKTReader();
        for (String[] c : cases) {
            String moved = regionCorrectService.affinePolygonWktByWkt(correct, c[0]);
            // equalsExact compares vertices in order, so ring direction and starting vertex must
            // match; the produced WKT is the failure message.
            assertTrue(reader.read(c[1]).equalsExact(reader.read(moved), 1e-9), moved);
            String back = regionCorrectService.affinePolygonWktRByWkt(correct, moved);
            assertTrue(reader.read(c[0]).equalsExact(reader.read(back), 1e-9), back);
        }
        // A null correction hands back the input text unchanged.
        assertEquals(cases[1][0], regionCorrectService.affinePolygonWktByWkt(null, cases[1][0]));
        assertEquals(cases[1][0], regionCorrectService.affinePolygonWktRByWkt(null, cases[1][0]));
    }
}
