/*
 * Stateless Function that casts its argument to User and returns that user's login id;
 * lambdaFactory$ returns the single shared instance.
 */
package com.obmelix.starface.setupdoc.module;

import com.obmelix.starface.setupdoc.model.User;

import java.util.function.Function;

final class GetUsers$$Lambda$1 implements Function {
  private static final GetUsers$$Lambda$1 instance = new GetUsers$$Lambda$1();

  private GetUsers$$Lambda$1() {
  }

  @Override
  public Object apply(Object user) {
    return ((User) user).getLoginId();
  }

  public static Function lambdaFactory$() {
    return instance;
  }
}
