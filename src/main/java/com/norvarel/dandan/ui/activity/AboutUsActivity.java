/*
 * Adds nothing to PlainPageActivity, so it shows just its manifest label as title.
 */
package com.norvarel.dandan.ui.activity;

public class AboutUsActivity extends PlainPageActivity {
}
