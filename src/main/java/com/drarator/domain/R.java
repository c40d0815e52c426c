package com.drarator.domain;

public final class R {
}
