/*
 * Sets up process-wide services at startup: Firebase, Yandex metrics with activity tracking, and
 * RevenueCat billing, then saves a random user UUID through the ServiceLocator's config provider.
 * A static Context is stored in attachBaseContext, which runs before onCreate. Memory-pressure
 * callbacks are passed on to Glide's caches.
 */
package com.taltato.animate

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context

import app.di.ServiceLocator

import com.bumptech.glide.Glide
import com.google.firebase.FirebaseApp
import com.revenuecat.purchases.Purchases
import com.yandex.metrica.YandexMetrica
import com.yandex.metrica.YandexMetricaConfig

import java.util.UUID

class App : Application() {
    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit var appContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        // Init metrics
        val config = YandexMetricaConfig.newConfigBuilder(getString(R.string.yandex_metrica_api_key)).build()
        YandexMetrica.activate(applicationContext, config)
        YandexMetrica.enableActivityAutoTracking(this)
        // Init billing library
        Purchases.configure(this, "REVENUECAT_API_KEY")
        val serviceLocator = ServiceLocator.INSTANCE
        // Writing only when the key is missing keeps one UUID across launches instead of a new one
        // each start.
        if (!serviceLocator.configProvider.contains("user_uuid")) {
            serviceLocator.configProvider.putString("user_uuid", UUID.randomUUID().toString())
        }

    }



    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)

        val glide = Glide.get(this)
        glide.trimMemory(level)
    }

    override fun onLowMemory() {
        super.onLowMemory()

        val glide = Glide.get(this)
        glide.clearMemory()
        System.gc()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Set here, ahead of onCreate, so startup code reading appContext finds it assigned.
        appContext = this
    }
}
