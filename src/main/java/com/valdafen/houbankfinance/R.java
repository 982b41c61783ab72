package com.valdafen.houbankfinance;

public final class R {}
