package com.drarator.data.executor;

/**
 * The client that ApiConfig hands to the data sources.
 */
public class NetworkClient {
}
