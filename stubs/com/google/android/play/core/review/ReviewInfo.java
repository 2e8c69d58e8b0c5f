// Stand-in for the in-app review flow's info (only used as a field type).
package com.google.android.play.core.review;

public class ReviewInfo {
}
