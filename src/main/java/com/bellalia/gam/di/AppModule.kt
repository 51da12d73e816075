/*
 * Hilt module that supplies one app-wide ServerService, taken from a RetrofitClient built the
 * first time the singleton component asks for the service.
 */
package com.bellalia.gam.di

import com.bellalia.gam.data.remote.RetrofitClient
import com.bellalia.gam.data.remote.ServerService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideServerApi(): ServerService {
        return RetrofitClient().serverService
    }
}
