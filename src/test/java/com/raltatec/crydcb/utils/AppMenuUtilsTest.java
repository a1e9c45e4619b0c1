/*
 * Checks the AppMenuUtils lookups against a menu list parsed from JSON in the server's shape and
 * stored in LoginContext. It also checks their fallbacks when no list is stored.
 */
package com.raltatec.crydcb.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.raltatec.crydcb.bean.appmenu.AppMenuBean;
import com.raltatec.crydcb.cache.LoginContext;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu questions that the work grid and the main screen ask, over a menu list as the server sends it. */
@RunWith(RobolectricTestRunner.class)
public class AppMenuUtilsTest {

    /**
     * Two entries are listed out of sort order: code 1005 with sort 3, and code 1001 with sort 1.
     * The tests reach the first through the graphic-manuscript getters and the second through
     * getIdAuditII.
     */
    private static final String MENUS = "[{\"MenuID\":\"m1005\",\"MenuName\":\"图文稿件\",\"MenuCode\":1005,\"MenuSort\":3},"
            + "{\"MenuID\":\"m1001\",\"MenuName\":\"智能精校\",\"MenuCode\":1001,\"MenuSort\":1}]";

    @Test
    public void answersFromTheStoredMenuList() {
        LoginContext.setAppMenuBean(GsonUtil.jsonToList(MENUS, AppMenuBean.class));

        assertTrue(AppMenuUtils.isContainGraphicManuscri());
        assertFalse(AppMenuUtils.isContainAtlasRelease());
        assertEquals("图文稿件", AppMenuUtils.getNameGraphicManuscri());
        assertEquals(3, AppMenuUtils.getSortCodeGraphicManuscri());
        assertEquals(1005, AppMenuUtils.getCodeGraphicManuscri());
        assertEquals("m1001", AppMenuUtils.getIdAuditII());
        // A code absent from the stored list yields an empty name rather than null.
        assertEquals("", AppMenuUtils.getNameAtlasRelease());
    }

    @Test
    public void noStoredMenuMeansNoEntry() {
        // With no list stored, each lookup answers false, an empty string or 0.
        assertFalse(AppMenuUtils.isContainAuditII());
        assertEquals("", AppMenuUtils.getIdTaskCenter());
        assertEquals(0, AppMenuUtils.getCodeAtlasRelease());
    }
}
