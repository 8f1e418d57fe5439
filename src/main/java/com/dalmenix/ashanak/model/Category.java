package com.dalmenix.ashanak.model;

/**
 * Named by the server calls; no screen reads its contents.
 */
public class Category {
}
