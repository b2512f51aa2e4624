package com.garralin.cloudquery.util;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * A holder into which a callee writes a value, such as an error text, for its caller.
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ObjectReference<T> {

    /**
     * Stays null until a callee writes it; DataObjectServiceImp.listFields treats non-null as
     * failure.
     */
    private T value;

}
