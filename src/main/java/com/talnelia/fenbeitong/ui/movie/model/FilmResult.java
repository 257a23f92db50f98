package com.talnelia.fenbeitong.ui.movie.model;

/**
 * The movie page address (getMovieUrl). Nothing reads its fields yet.
 */
public class FilmResult {
}
