package com.norsavia.android;

import com.norsavia.backend.BackendStub;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Starts the backend stand-in on a free port and points the app's two base URLs at it before the app starts. */
public abstract class BackendTest {

  protected static BackendStub backend;

  @BeforeClass
  public static void startBackend() throws Exception {
    backend = new BackendStub().start(0);
    System.setProperty("norsavia.api.url", backend.baseUrl());
    System.setProperty("norsavia.notifications.url", backend.baseUrl());
  }

  @AfterClass
  public static void stopBackend() {
    backend.stop();
  }
}
