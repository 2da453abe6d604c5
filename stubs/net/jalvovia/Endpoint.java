package net.jalvovia;

/** Stand-in (library internal with no app caller): The party a request description reports to. */
public class Endpoint {
}
