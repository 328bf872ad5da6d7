package com.taltato.animate

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.os.Handler
import android.preference.PreferenceManager

import app.di.ServiceLocator

import b.c0.t.s.m_2

import c.f.a.s.g_2
import c.j.a.g1
import c.j.a.q
import c.j.a.q0
import c.j.a.i1.a0
import c.j.a.i1.f_2
import c.j.a.i1.h_2
import c.j.a.i1.w
import c.j.a.i1.z

import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

import g.b0.j_2

import java.util.ArrayList
import java.util.Collections
import java.util.UUID
import java.util.concurrent.Executors

class App : Application() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        // This runs first in onCreate, before metrics and billing are set up.
        c.c.c.c_2.e(this)
        // Init metrics
        val config = YandexMetricaConfig.newConfigBuilder("YANDEX_METRICA_API_KEY").build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
        // Init billing library
        val executor = Executors.newSingleThreadScheduledExecutor()
        // Setup fails fast on a missing INTERNET permission, an unset key or a non-Application
        // context, before any billing object is built.
        if (checkCallingOrSelfPermission("android.permission.INTERNET") != PackageManager.PERMISSION_GRANTED) {
            throw IllegalArgumentException("Purchases requires INTERNET permission.")
        } else if (j_2.Q("REVENUECAT_API_KEY")) {
            throw IllegalArgumentException("API key must be set. " + "Get this from the RevenueCat web app")
        } else if (applicationContext !is Application) {
            throw IllegalArgumentException("Needs an application context.")
        } else {
            val application = applicationContext as Application
            val newFixedThreadPool = c.j.a.p.l
            val scheduledExecutorService = c.j.a.p.l
            val prefs = c.j.a.i1.a_2(this, false, newFixedThreadPool, null)
            val scheduler = z(executor)
            val requestProxy = a0(prefs)

            val apiClient = f_2("REVENUECAT_API_KEY", scheduler, requestProxy)
            val backendHelperHelper = c.j.a.l1.i_2(apiClient)
            val trackerBuilder = h_2.a_2(application)
            val tracker = h_2(trackerBuilder, Handler(application.mainLooper))
            val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(application)
            val prefsCache = c.j.a.i1.j0.f_2(sharedPreferences, "REVENUECAT_API_KEY")
            val userListHelperHelper = c.j.a.l1.j.a_2(prefsCache)
            val dispatcher = b.x.p(scheduler)
            val primaryBackend = m_2(prefsCache, userListHelperHelper, apiClient)
            val secondaryBackend = m_2(userListHelperHelper, backendHelperHelper, dispatcher)
            val billing = c.j.a.p(application, null, apiClient, tracker, prefsCache, scheduler, primaryBackend, secondaryBackend, prefs)
            // Shut down a previously configured shared instance before replacing it
            val instance = c.j.a.p.n
            if (instance != null) {
                synchronized(instance) {
                    instance.t(g1.a(instance.p(), null, null, Collections.emptyMap(), null, null, false, false, 123))
                }
                val scheduler = instance.e.e
                synchronized(scheduler.a) {
                    scheduler.a.shutdownNow()
                }
                instance.f.l(null)
                synchronized(instance) {
                    instance.t(g1.a(instance.p(), null, null, null, null, null, false, false, 125))
                }
                instance.i(q(instance))
            }
            // The shared instance is set before the pending queue is drained, so each queued
            // request runs against the new billing object.
            c.j.a.p.n = billing
            // Run the requests queued before the shared instance existed
            val iterator = (c.j.a.p.m as ArrayList<*>).iterator()
            while (iterator.hasNext()) {
                val pendingRequest = iterator.next() as c.j.a.i1.i0.a_2
                val syncTask = c.j.a.m1.c_2(billing.d, q0(billing, null, null, null))
                Thread(syncTask).start()
                // Removing through the iterator empties the queue as it goes; no request runs
                // twice even if setup repeats.
                iterator.remove()
            }
            w.a = true
        }
        val serviceLocator = ServiceLocator.instance
        // The id is written only when absent, so it stays the same for every later launch.
        if (!serviceLocator.preferences().contains("user_uuid")) {
            serviceLocator.preferences().putString("user_uuid", UUID.randomUUID().toString())
        }

    }



    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        val glide = c.f.a.b_2.b(this)
        glide.e(level)
    }

    /**
     * Beyond trimming, low memory clears the image caches fully and then requests a garbage
     * collection.
     */
    override fun onLowMemory() {
        super.onLowMemory()

        val glide = c.f.a.b_2.b(this)
        c.f.a.s.j_2.a()
        (glide.c_4 as g_2).e(0L)
        glide.b_4.b()
        glide.f.b()
        System.gc()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // The static context is set here rather than in onCreate, so it is already available to
        // code that runs between attach and onCreate.
        appContext = this
    }
}
