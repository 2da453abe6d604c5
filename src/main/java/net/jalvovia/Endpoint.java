package net.jalvovia;

/** The party a request description reports to. */
public class Endpoint {
}
