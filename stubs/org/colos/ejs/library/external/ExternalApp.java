// Stand-in for the simulation runtime that no registry serves: an external application linked to a model; this program links none.
package org.colos.ejs.library.external;

public class ExternalApp { }
