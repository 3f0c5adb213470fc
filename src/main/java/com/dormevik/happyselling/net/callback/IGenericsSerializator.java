package com.dormevik.happyselling.net.callback;

/**
 * Parses the response string into the given type
 */
public interface IGenericsSerializator
{
    <T> T transform(String response, Class<T> classOfT);
}
