package com.bellalia.gam.data;

import com.bellalia.gam.data.remote.ServerService;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a Repository from a ServerService provider; each get() constructs a new instance.
 */
public final class Repository_Factory implements Factory<Repository> {
  private final Provider<ServerService> serverApiProvider;

  public Repository_Factory(Provider<ServerService> serverApiProvider) {
    this.serverApiProvider = serverApiProvider;
  }

  @Override
  public Repository get() {
    // The provider is queried on every call, not once at construction.
    return newInstance(serverApiProvider.get());
  }

  public static Repository_Factory create(Provider<ServerService> serverApiProvider) {
    return new Repository_Factory(serverApiProvider);
  }

  public static Repository newInstance(ServerService serverApi) {
    return new Repository(serverApi);
  }
}
