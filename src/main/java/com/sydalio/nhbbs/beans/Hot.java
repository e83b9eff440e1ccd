package com.sydalio.nhbbs.beans;

/**
 * Payload type of ClientService.getHotSearch (the platform's hot searches). The search screen
 * ignores it, so it declares no fields.
 */
public class Hot {
}
