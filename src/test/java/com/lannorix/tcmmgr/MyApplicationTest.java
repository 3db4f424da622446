/*
 * Checks under Robolectric that the application holds back its database and third-party SDKs until
 * the privacy-policy flag is set. It also checks that a stored patient row is kept when the
 * database is reopened from an older schema version.
 */
package com.lannorix.tcmmgr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import java.lang.reflect.Method;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import greendao.DaoMaster;
import greendao.Patient;
import prefs.AppPrefs;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {
    @Test
    public void startsWithoutThirdPartySdksUntilThePolicyIsAgreed() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        assertSame(app, MyApplication.getInstance());
        assertFalse(AppPrefs.get("KET_AGREE_POLICY", false));
        // daoSession is null before agreement, so the database is part of the setup that
        // initThirdPartySdks performs.
        assertNull(app.daoSession);

        AppPrefs.put("KET_AGREE_POLICY", true);
        app.initThirdPartySdks();
        assertTrue(app.getDaoSession() != null);
    }

    @Test
    public void storedPatientSurvivesASchemaUpgrade() throws Exception {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        AppPrefs.put("KET_AGREE_POLICY", true);
        app.initThirdPartySdks();
        app.daoSession.getPatientDao().insert(new Patient("p1", "张三", "portrait.png"));

        // The database as an earlier app version left it, then the app opens it again.
        SQLiteDatabase db = app.daoSession.getDatabase();
        // Lowering the stored version by one makes the next open take the upgrade path. The
        // assertions then check that the row was carried over and that the version is back at
        // SCHEMA_VERSION.
        db.setVersion(DaoMaster.SCHEMA_VERSION - 1);
        db.close();
        // initDatabase is private, so the test reaches it through reflection.
        Method initDatabase = MyApplication.class.getDeclaredMethod("initDatabase");
        initDatabase.setAccessible(true);
        initDatabase.invoke(app);

        Patient patient = app.daoSession.getPatientDao().load("p1");
        assertTrue("patient row lost on schema upgrade", patient != null);
        assertEquals("张三", patient.getName());
        assertEquals(DaoMaster.SCHEMA_VERSION, app.daoSession.getDatabase().getVersion());
    }
}
