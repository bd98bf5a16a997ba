// Stand-in for the simulation runtime that no registry serves: the translation tool, which this program never uses.
package org.colos.ejs.library.utils;

public class TranslatorUtil { }
