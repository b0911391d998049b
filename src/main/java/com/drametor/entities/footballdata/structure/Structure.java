package com.drametor.entities.footballdata.structure;

/**
 * Structure of a competition season, as the football data service returns it. Nothing reads its
 * fields yet.
 */
public class Structure {
}
