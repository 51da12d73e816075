package com.bellalia.gam;

/**
 * Dependency injection entry point that fills in a SplashActivity's dependencies.
 */
public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
