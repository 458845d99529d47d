/*
 * Empty FileProvider subclass; every behavior is inherited from the androidx FileProvider.
 */
package com.obmetia.baseliabrary.utils;

import androidx.core.content.FileProvider;

public class BuglyFileProvider extends FileProvider {
}
