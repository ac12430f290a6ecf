package app.review.db;

import c0.x.j;

/**
 * Database callback subclass that adds no behaviour of its own.
 */
public final class ReviewDatabaseCallback extends j.b {}
