package com.dormevik.happyselling.model;

import java.io.Serializable;

/**
 * Base of every request body; Gson writes the subclass fields as JSON keys.
 */
public class Request implements Serializable {
}
