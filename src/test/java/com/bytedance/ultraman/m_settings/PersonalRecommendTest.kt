/*
 * Drives the personalised-recommendation setting through PersonRecProxy against a backend started
 * for each test. Each query is awaited through a listener registered in setUp, which records every
 * value it hears. queryAndWait then checks the last value heard and the value stored in the
 * setting repo. The test changes the setting on the server directly through IPrivacySettingApi,
 * waits for each post to finish, then queries again so the change comes back.
 */
package com.bytedance.ultraman.m_settings

import android.os.Looper
import backend.BackendServer
import com.bytedance.keva.KevaBuilder
import com.bytedance.ultraman.i_settings.PersonRecChangeListener
import com.bytedance.ultraman.i_settings.services.PersonRecProxy
import com.bytedance.ultraman.ky.retrofit.KyRetrofit
import com.bytedance.ultraman.m_settings.recommend.model.IPrivacySettingApi
import com.bytedance.ultraman.utils.KevaRepos
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Personalised recommendation: the switch is changed and queried on the replacement backend
 * (/privacy/setting/change and /query); the query keeps it in Keva and tells the listeners.
 */
@RunWith(RobolectricTestRunner::class)
class PersonalRecommendTest {

    private lateinit var server: BackendServer
    /**
     * Emptied before each query, so only answers to that query count.
     */
    private val heard = mutableListOf<Boolean>()
    private val listener = object : PersonRecChangeListener {
        override fun onPersonRecChanged(isOpen: Boolean) {
            heard.add(isOpen)
        }
    }

    @Before
    fun setUp() {
        KevaBuilder.getInstance().setContext(RuntimeEnvironment.getApplication())
        server = BackendServer().start(0)
        KyRetrofit.setHost(server.baseUrl())
        // The listener is removed in tearDown so it does not stay registered on the proxy into
        // later tests.
        PersonRecProxy.addPersonRecChangeListener(listener)
    }

    @After
    fun tearDown() {
        PersonRecProxy.removePersonRecChangeListener(listener)
        server.stop()
    }

    private fun queryAndWait(expected: Boolean) {
        heard.clear()
        PersonRecProxy.queryPersonRecStatus()
        val end = System.currentTimeMillis() + 20_000
        while (heard.isEmpty() && System.currentTimeMillis() < end) {
            // idle runs the tasks already due on the main looper without moving its clock; the
            // sleep gives the network thread time to answer.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue("no answer", heard.isNotEmpty())
        assertEquals(expected, heard.last())
        // The default is the opposite of the expected value, so a missing key fails instead of
        // passing by chance.
        assertEquals(expected, KevaRepos.settingRepo.getBoolean("is_personal_recommend_open", !expected))
    }

    @Test
    fun switchedOffOnTheServerIsKeptOffAndBackOn() {
        queryAndWait(true)
        // blockingFirst waits for the server's answer, so the following query already sees the
        // change.
        IPrivacySettingApi.postSetting(10, false).blockingFirst()
        queryAndWait(false)
        IPrivacySettingApi.postSetting(10, true).blockingFirst()
        queryAndWait(true)
    }
}
