/*
 * Stand-in for the XMLC runtime's DOM factory cache: one factory for each
 * factory class, made when first asked for.
 */
package org.enhydra.xml.xmlc.dom;

import java.util.HashMap;
import java.util.Map;

public class XMLCDomFactoryCache {
    private static final Map<Class, XMLCDomFactory> fFactories = new HashMap<>();

    public static synchronized XMLCDomFactory getFactory(Class factoryClass) {
        XMLCDomFactory factory = fFactories.get(factoryClass);
        if (factory == null) {
            try {
                factory = (XMLCDomFactory)factoryClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("can't make DOM factory " + factoryClass.getName(), e);
            }
            fFactories.put(factoryClass, factory);
        }
        return factory;
    }
}
