package com.drarator.data.source.remote.api;

/**
 * The GitHub API. Nothing calls it yet.
 */
public interface GithubService {
}
