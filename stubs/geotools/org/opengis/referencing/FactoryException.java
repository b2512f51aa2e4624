/*
 * Stand-in for GeoTools (no registry here serves it): the exception that the CRS stand-in throws
 * when Apache SIS cannot parse a CRS or find an operation.
 */
package org.opengis.referencing;

public class FactoryException extends Exception {

    private static final long serialVersionUID = 1L;

    public FactoryException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
