package com.norsavia.android;

import com.norsavia.backend.BackendStub;

import java.io.IOException;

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

  /** Tests that add to the backend leave a freshly seeded one on the same port for the next. */
  protected static void reseed() throws IOException {
    int port = backend.port();
    backend.stop();
    backend = new BackendStub().start(port);
  }

  @AfterClass
  public static void stopBackend() {
    backend.stop();
  }
}
