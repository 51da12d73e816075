/*
 * Hilt module that builds the Repository once around the singleton ServerService that AppModule
 * provides, so every injection point shares the same instance.
 */
package com.bellalia.gam.di

import com.bellalia.gam.data.Repository
import com.bellalia.gam.data.remote.ServerService
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object RepositoryModule {

    @Provides
    @Singleton
    fun provideRepository(
        serverApi: ServerService
    ): Repository {
        return Repository(serverApi)
    }
}
