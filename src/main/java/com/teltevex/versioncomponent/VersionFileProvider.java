/*
 * Empty subclass of androidx FileProvider that adds no behaviour.
 */
package com.teltevex.versioncomponent;

import androidx.core.content.FileProvider;

public class VersionFileProvider extends FileProvider {
}
